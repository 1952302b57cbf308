/*
 * Replies to the sinfo command with a three-line plugin info block, sent to any sender without a
 * permission check.
 */
package me.pelnonex.chat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class sinfoCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		
		
		
		sender.sendMessage(ChatColor.STRIKETHROUGH + "-----------");
		// The & codes become colour codes, giving aqua text with a white version number.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bAnti-Swear v &f1.0"));
        sender.sendMessage(ChatColor.AQUA+ "Plugin developer: " + ChatColor.GOLD + "Example_Dev");

			
		
		
		
		return false;
	}

}
