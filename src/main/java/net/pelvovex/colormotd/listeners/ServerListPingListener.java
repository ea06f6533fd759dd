/*
 * Sets the server list MOTD on every ping from the two configured lines, each with its '&' codes
 * translated, joined by a newline so they show as the two rows of the entry.
 */
package net.pelvovex.colormotd.listeners;

import net.pelvovex.colormotd.ColorMOTD;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPingListener implements Listener {
	
	@EventHandler
	public void on(ServerListPingEvent e) {
		
		String motd1 = ChatColor.translateAlternateColorCodes('&', ColorMOTD.getPlugin(ColorMOTD.class).getConfig().getString("ColorMOTD.motd.line1"));
		String motd2 = ChatColor.translateAlternateColorCodes('&', ColorMOTD.getPlugin(ColorMOTD.class).getConfig().getString("ColorMOTD.motd.line2"));
		
		e.setMotd(motd1 + "\n" + motd2);
		
	}

}
