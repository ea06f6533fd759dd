// Stand-in for Bukkit's static access to the server: the console prints what it is sent.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	
	public static CommandSender getConsoleSender() {
		return System.out::println;
	}

}
