/*
 * Handles /colormotd for players holding colormotd.admin. It either reads and prints the two MOTD
 * lines from the plugin config, or stores new raw text for one of them and saves the file.
 * Arguments after the first are merged into one string so a line may contain spaces, and the
 * branch then depends on whether one or two arguments remain. Text is stored with its '&' codes
 * untouched and translated only when shown, the same way the ping listener reads it.
 */
package net.pelvovex.colormotd.commands;

import net.pelvovex.colormotd.ColorMOTD;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ColorMOTDCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and command blocks are rejected here; returning true stops Bukkit from printing
		// the usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ColorMOTD.getPrefix() + "§cYou must be a player to use this command!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("colormotd.admin")) {
			player.sendMessage(ColorMOTD.getPrefix() + "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that is in error.");
			return true;
		}
				
		// Rebuilds args as [subcommand, rest]. For setline1 &aHello World, the join gives
		// "setline1 &aHello World" and the substring skips 8+1 characters, leaving "&aHello
		// World".
		if(args.length > 2) {
			args = new String[] {args[0], String.join(" ", args).substring(args[0].length() + 1)};
		}
		
		if(args.length == 1) {
			
			if(args[0].equalsIgnoreCase("get")) {
				
				String motd1 = ChatColor.translateAlternateColorCodes('&', ColorMOTD.getPlugin(ColorMOTD.class).getConfig().getString("ColorMOTD.motd.line1"));
				String motd2 = ChatColor.translateAlternateColorCodes('&', ColorMOTD.getPlugin(ColorMOTD.class).getConfig().getString("ColorMOTD.motd.line2"));
				
				player.sendMessage(ColorMOTD.getPrefix() + "§7Your current motd§8: §r");
				player.sendMessage(ColorMOTD.getPrefix() + motd1);
				player.sendMessage(ColorMOTD.getPrefix() + motd2);
				
			} else if(args[0].equalsIgnoreCase("getline1")) {
				
				String motd1 = ChatColor.translateAlternateColorCodes('&', ColorMOTD.getPlugin(ColorMOTD.class).getConfig().getString("ColorMOTD.motd.line1"));
				
				player.sendMessage(ColorMOTD.getPrefix() + "§7Your current line 1 of your motd§8: §r");
				player.sendMessage(ColorMOTD.getPrefix() + motd1);
				
			} else if(args[0].equalsIgnoreCase("getline2")) {
				
				String motd2 = ChatColor.translateAlternateColorCodes('&', ColorMOTD.getPlugin(ColorMOTD.class).getConfig().getString("ColorMOTD.motd.line2"));
				
				player.sendMessage(ColorMOTD.getPrefix() + "§7Your current line 2 of your motd§8: §r");
				player.sendMessage(ColorMOTD.getPrefix() + motd2);
				
			} else if(args[0].equalsIgnoreCase("setline1")) {
				
				// A set subcommand given with no text reaches here and only gets its usage line.
				player.sendMessage(ColorMOTD.getPrefix() + "§c/colormotd setline1 <line1>");
				
			} else if(args[0].equalsIgnoreCase("setline2")) {
				
				player.sendMessage(ColorMOTD.getPrefix() + "§c/colormotd setline2 <line2>");
				
			} else {
				
				// Any unrecognised one-word subcommand shows the help page.
				getCommandMsg(player);
				
			}
			
		} else if(args.length == 2) {
			
			if(args[0].equalsIgnoreCase("setline1")) {
				
				String msg = args[1];
				
				player.sendMessage(ColorMOTD.getPrefix() + "§aYour motd was successfully change the line 1 of you motd to '" + "§r" + ChatColor.translateAlternateColorCodes('&', msg) + "§a'");
				// Stores the raw text in the in-memory config, which the ping listener reads on
				// each ping, so the new line shows without a reload; saveConfig then writes it to
				// disk.
				ColorMOTD.getPlugin(ColorMOTD.class).getConfig().set("ColorMOTD.motd.line1", msg);
				ColorMOTD.getPlugin(ColorMOTD.class).saveConfig();
				
			} else if(args[0].equalsIgnoreCase("setline2")) {
				
				String msg = args[1];
				
				player.sendMessage(ColorMOTD.getPrefix() + "§aYour motd was successfully change the line 2 of you motd to '" + "§r" + ChatColor.translateAlternateColorCodes('&', msg) + "§a'");
				ColorMOTD.getPlugin(ColorMOTD.class).getConfig().set("ColorMOTD.motd.line2", msg);
				ColorMOTD.getPlugin(ColorMOTD.class).saveConfig();
				
			} else {
				
				getCommandMsg(player);
				
			}
			
		} else {
			
			// Reached with no arguments, which is how a plain /colormotd shows this page.
			getCommandMsg(player);
			
		}
		
		// Always true, so Bukkit never adds its own usage message.
		return true;
	}
	
	/**
	 * Prints the help page; the header takes the name, the version and the first listed author
	 * from the plugin descriptor.
	 */
	public void getCommandMsg(Player player) {
		player.sendMessage("");
		player.sendMessage(ColorMOTD.getPrefix() + "§9" + ColorMOTD.getPlugin(ColorMOTD.class).getDescription().getName() + "-Commands §8| §6Version§8: §e" + ColorMOTD.getPlugin(ColorMOTD.class).getDescription().getVersion() + " §6by §a"+ ColorMOTD.getPlugin(ColorMOTD.class).getDescription().getAuthors().get(0));
		player.sendMessage("§e/colormotd §8- §7Shows this page");
		player.sendMessage("§e/colormotd get §8- §7Get your current motd");
		player.sendMessage("§e/colormotd getline1 §8- §7Get line 1 of your motd");
		player.sendMessage("§e/colormotd getline2 §8- §7Get line 2 of your motd");
		player.sendMessage("§e/colormotd setline1 <line1> §8- §7Set line 1 of your motd");
		player.sendMessage("§e/colormotd setline2 <line2> §8- §7Set line 2 of your motd");
		player.sendMessage("");
	}

}
