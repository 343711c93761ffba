/*
 * Runs the plug-in end to end on the console Server: start writes or deletes config.yml and
 * enables a fresh plug-in, run feeds console lines and returns what they printed, and config reads
 * back the saved file. Each join line lists the player's permissions after the name, and wait
 * advances scheduler ticks. Tests match exact text where the whole output is known, and fragments
 * where printed lore goes on with text the test leaves unchecked.
 */
package ralveza;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Test;

/**
 * Loads the plug-in through plugin.yml in the stand-in server and drives it as the server's console does.
 */
public class MainTest {
	private final File folder = new File("target/server");
	/**
	 * Must match plugins/<name> from plugin.yml, because Server.load puts the data folder that
	 * holds config.yml there.
	 */
	private final File config = new File(folder, "plugins/Ralveza/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Main plugin;

	private void start(String... configLines) throws Exception {
		// With no lines given, the plug-in enables without a file and writes its defaults;
		// delete's false result for a missing file is ignored.
		config.delete();
		if (configLines.length > 0) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), Arrays.asList(configLines));
		}
		// A new Server also replaces Bukkit.server, so one test may call start twice; autoflush
		// puts each println into out at once.
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		plugin = (Main) server.load();
	}

	/** Runs the lines and returns what they printed, colour codes left out. */
	private String run(String... lines) throws Exception {
		// Clears earlier output so the result covers only these lines.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		// Drops each section sign with its code character, so §cNee becomes Nee.
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesDefaultsKeepsEditsAndReadsStorage() throws Exception {
		start();
		assertThat(config(), containsString("noPermission: '{prefix} &cJe hebt hier geen toestemming voor!'"));
		assertEquals(0, plugin.storage.size());

		// The edited message survives re-enabling instead of being reset to its default, and
		// storage is read in file order.
		start("noPermission: Nee", "storage:", "- a", "- b");
		assertThat(config(), containsString("noPermission: Nee"));
		assertEquals(Arrays.asList("a", "b"), plugin.storage);
	}

	@Test
	public void idBewijsGivesThePaperToTheSender() throws Exception {
		start();
		run("join Ann mt.id-bewijs.use", "join Bob");
		assertThat(run("Ann /id-bewijs"), containsString("Sorry. Gebruik /id-bewijs <Speler> <Land> <Uitgever>!"));
		assertThat(run("Ann /id-bewijs Bob Land"), containsString("Je hebt niet genoeg in gevuld!"));
		assertEquals("[console] Sorry, Je bent geen speler! :(\n", run("console /id-bewijs Bob Land Uitgever"));
		// Bob lacks the permission, and the exact match shows no message and an empty inventory.
		assertEquals("[Bob] Inventory:\n", run("Bob /id-bewijs Bob Land Uitgever", "Bob inv"));
		String given = run("Ann /id-bewijs Bob Land Uitgever", "Ann inv");
		assertThat(given, containsString("[Ann] Je hebt succesvol Bob's id-bewijs aangevraagd!"));
		// Only the prefix is matched because the lore goes on after Aangevraagd op: with text the
		// test leaves open.
		assertThat(given, containsString("[Ann]   0: PAPER x1 ID-Bewijs: Bob [Speler: Bob, Land: Land, Uitgever: Uitgever, Aangevraagd op: "));
		assertThat(given, not(containsString("1: ")));
	}

	@Test
	public void kvkGivesThePaperToTheSender() throws Exception {
		start();
		run("join Ann mt.kvk.use", "join Bob");
		assertThat(run("Ann /kvk Bob 1 Bakkerij Eigenaar hout,steen"), containsString("Je hebt niet genoeg in gevuld!"));
		assertEquals("[Bob] Je hebt hier geen toestemming voor!\n[Bob] Inventory:\n", run("Bob /kvk Bob 1 B E hout U", "Bob inv"));
		String given = run("Ann /kvk Bob 1 Bakkerij Eigenaar hout,steen Gemeente", "Ann inv");
		assertThat(given, containsString("[Ann]   0: PAPER x1 KvK: Bob [Speler: Bob, KvKnummer: 1, Bedrijf: Bakkerij, "
				+ "BedrijfsEigenaar: Eigenaar, Uitgever: Gemeente, Aangevraagd op: "));
		assertThat(given, containsString(", Inkoopspullen: , hout,steen, Let op!, "));
		assertThat(given, not(containsString("1: ")));
	}

	@Test
	public void strafbladAddSavesEveryReason() throws Exception {
		start();
		run("join Ann mt.strafblad.use", "Ann /strafblad add Bob te,hard", "Ann /strafblad add Bob stelen");
		assertThat(config(), containsString("Bob:\n- te,hard -\n- stelen -\n"));
		assertThat(run("Ann /strafblad add Bob"), containsString("Sorry. Gebruik /strafblad <Add> <Speler> <Reden>!"));
	}

	@Test
	public void strafbladGetShowsTheRecord() throws Exception {
		start();
		run("join Ann mt.strafblad.use", "Ann /strafblad add Bob te,hard", "Ann /strafblad add Bob stelen");
		assertEquals("[Ann] Deze speler heeft geen strafblad!\n[Ann] Inventory:\n", run("Ann /strafblad get Eve", "Ann inv"));
		assertThat(run("Ann /strafblad get"), containsString("Of gebruik /strafblad <Get> <Speler>!"));
		// The second lore line equals the list [te,hard -, stelen -] printed with each comma
		// turned into a space, hence the two spaces before stelen.
		assertThat(run("Ann /strafblad get Bob", "Ann inv"), containsString("[Ann]   0: PAPER x1 Strafblad "
				+ "[Dit zijn de redens waarom Bob een strafblad heeft:, [te hard -  stelen -], Is de lijst leeg?"));
	}

	@Test
	public void strafbladRemStripsTheHeldPaperAndRemovesPlainPapersLater() throws Exception {
		start();
		run("join Ann mt.strafblad.use mt.id-bewijs.use", "Ann /strafblad get Ann", "Ann /id-bewijs Bob Land Uitgever");
		// Slot 0 is the held item: rem strips the record's name and lore at once, and after 59
		// ticks the plain paper is still there.
		assertThat(run("Ann /strafblad rem", "wait 59", "Ann inv"), containsString("[Ann]   0: PAPER x1\n[Ann]   1: PAPER x1 ID-Bewijs: Bob"));
		// At tick 60 the plain paper is removed and the message prints, while the named ID paper
		// in slot 1 stays.
		String removed = run("wait 1", "Ann inv");
		assertThat(removed, containsString("[Ann] Strafblad succes vol verwijderd uit je inventory!\n[Ann] Inventory:\n[Ann]   1: PAPER"));
		assertThat(removed, not(containsString("0: ")));
		// The new ID paper fills the empty slot 0 and so is held, so rem finds no record and 60
		// ticks remove nothing.
		String kept = run("Ann /id-bewijs Bob Land Uitgever", "Ann /strafblad rem", "wait 60", "Ann inv");
		assertThat(kept, containsString("[Ann] Je hebt geen strafblad in je inventory!\n[Ann] Inventory:\n[Ann]   0: PAPER x1 ID-Bewijs: Bob"));
	}

	@Test
	public void joinGivesEveryPlayerARecord() throws Exception {
		start();
		run("join Ann mt.strafblad.use");
		assertThat(config(), containsString("Ann: []"));
		assertThat(run("Ann /strafblad get Ann"), containsString("Je hebt de strafblad van Ann succes vol ontvangen!"));
		// Joining again keeps the saved reasons rather than resetting the record.
		run("Ann /strafblad add Ann stelen", "join Ann");
		assertThat(config(), containsString("Ann:\n- stelen -"));
	}

	@Test
	public void rightClickOnAPistonOpensTheEmptiedTrash() throws Exception {
		start();
		run("join Ann mt.id-bewijs.use", "Ann /id-bewijs Bob Land Uitgever", "Ann click PISTON_BASE RIGHT_CLICK_BLOCK", "Ann put 0");
		assertEquals("", run("Ann click PISTON_BASE LEFT_CLICK_BLOCK", "Ann click STONE RIGHT_CLICK_BLOCK"));
		// Reopening lists no items, so the paper put in before is gone; the listing prints ahead
		// of the message.
		assertEquals("[Ann] Prullenbak:\n[Ann] Je hebt de prullenbak geopend!\n", run("Ann click PISTON_BASE RIGHT_CLICK_BLOCK"));
	}
}
