// Stand-in for the Bukkit API (not served here): an inventory of fixed slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Fills empty slots only and drops overflow, whereas Bukkit merges similar stacks and returns
	 * leftovers.
	 */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) {
				items[slot] = stack;
			}
		}
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(items).contains(item);
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (item.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
