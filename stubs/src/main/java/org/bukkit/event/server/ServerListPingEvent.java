// Stand-in for the Bukkit API.
package org.bukkit.event.server;

public class ServerListPingEvent {
	/**
	 * This starts as null here, while Bukkit fills in the server's own motd.
	 */
	private String motd;

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public String getMotd() {
		return motd;
	}
}
