// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	private final List<String> permissions;

	public CommandSender(List<String> permissions) {
		this.permissions = permissions;
	}

	/**
	 * Only a list lookup, without Bukkit's operator defaults.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
