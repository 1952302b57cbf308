/*
 * Blocks chat messages that contain any of five configured words and lets permitted senders reload
 * the configuration. On enable it writes the default config file if none exists, registers this
 * object as its own event listener, and hands sinfo to a separate executor. Other commands routed
 * to this plugin are handled by onCommand. Both handlers read config values on every call, so a
 * reload takes effect on the next message or command.
 */
package me.pelnonex.chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{

	/**
	 * Writes the bundled config file to the plugin folder only when no file exists yet, so values
	 * a server owner edited are kept.
	 */
	public void startConfig() {
		
		this.getConfig().options().copyDefaults();
		this.saveDefaultConfig();
		
		
	}
	public void RegisterEvents() {
		
		// The plugin is passed as both listener and owner, so the Chat handler below receives chat
		// events.
		Bukkit.getPluginManager().registerEvents(this, this);
		
		
	}
	
	public void onEnable() {
		
		System.out.println("(CHAT) IS ONLINE!");
		
		startConfig();
		
		this.RegisterEvents();
		
		
		// Only sinfo goes to its own executor; any other command of this plugin falls through to
		// onCommand below.
		getCommand("sinfo").setExecutor(new sinfoCommand());
		
		
		
	}
	public void onDisable() {
		System.out.println("(CHAT) IS OFFLINE!");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


		
		
		
		String Perm = this.getConfig().getString("Permission_to_reload");
		String reloaded = this.getConfig().getString("Reloaded_config_message");
		String no_perm = this.getConfig().getString("No_perm_to_reload");
		
		
		
		// Both a different command and sreload without the permission reach the else branch and
		// get the no-permission message.
		if(cmd.getName().equalsIgnoreCase("sreload") && sender.hasPermission(Perm)) {
			
			
			// Reloads values from disk, then writes the default file again if it was deleted
			// meanwhile.
			this.reloadConfig();
			this.saveDefaultConfig();
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&9" + reloaded));
			
		}else 
			
		{sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4" + no_perm));
			
			
		}	
		
		
		
		
		return false;
		
}
	@EventHandler
	public void Chat(AsyncPlayerChatEvent chat) {
		
		String msg = chat.getMessage();
		Player p = chat.getPlayer();

		
		String number_1 = this.getConfig().getString("Word_ban_1");
		String number_2 = this.getConfig().getString("Word_ban_2");
		String number_3 = this.getConfig().getString("Word_ban_3");
		String number_4 = this.getConfig().getString("Word_ban_4");
		String number_5 = this.getConfig().getString("Word_ban_5");
		String message  = this.getConfig().getString("Message");
		
		
		// The five words are checked in order and the chain stops at the first hit, so the player
		// gets at most one warning. The contains test is case-sensitive: with Word_ban_1 set to
		// "bad", "so bad" and "BAD" are blocked, but "so BAD" passes.
		if (msg.equalsIgnoreCase(number_1) || msg.contains(number_1)) {

			// Cancelling keeps the message from other players; only the sender sees the warning.
			chat.setCancelled(true);
			p.sendMessage(ChatColor.RED + message);

		}
		else {

			if (msg.equalsIgnoreCase(number_2) || msg.contains(number_2)) {

				chat.setCancelled(true);
				p.sendMessage(ChatColor.RED + message);

			}
			else {

				if (msg.equalsIgnoreCase(number_3) || msg.contains(number_3)) {

					chat.setCancelled(true);
					p.sendMessage(ChatColor.RED + message);

				}
				else {
					if (msg.equalsIgnoreCase(number_4) || msg.contains(number_4)) {

						chat.setCancelled(true);
						p.sendMessage(ChatColor.RED + message);

					}
					else {
						if (msg.equalsIgnoreCase(number_5) || msg.contains(number_5)) {

							chat.setCancelled(true);
							p.sendMessage(ChatColor.RED + message);

						}

					}
				}
			}
		}
			
		
		

	}
	
	
}
