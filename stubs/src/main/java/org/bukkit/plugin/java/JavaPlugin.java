// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
	public final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private Path configFile;
	private FileConfiguration config;

	public static class FileConfiguration extends HashMap<String, Object> {
		public FileConfiguration options() { return this; }
		/**
		 * Always true here, whereas Bukkit's default is false.
		 */
		public boolean copyDefaults() { return true; }
		/**
		 * Casts rather than converting, so a non-string value throws here, while Bukkit returns
		 * its toString.
		 */
		public String getString(String path) { return (String) get(path); }
	}

	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) { return commands.get(name); }

	public FileConfiguration getConfig() { return config; }

	public void reloadConfig() {
		config = new FileConfiguration();
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		try {
			if (Files.exists(configFile)) config.putAll(new Yaml().load(Files.readString(configFile)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(configFile.getParent());
			if (!Files.exists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		var loader = new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		var plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> plugin.commands.put(name, new Command(name, command.get("usage"), plugin)));
		Player player = List.of(args).subList(1, args.length)::contains;
		plugin.reloadConfig();
		plugin.onEnable();
		for (var in = new Scanner(System.in); in.hasNextLine();) {
			var line = in.nextLine();
			if (line.matches("[/>].*")) {
				var words = line.substring(1).split(" ");
				plugin.getCommand(words[0]).execute(line.startsWith(">") ? name -> true : player, words[0], Arrays.copyOfRange(words, 1, words.length));
				continue;
			}
			var chat = new AsyncPlayerChatEvent(player, line);
			// Every annotated method gets the chat event whatever its parameter type, unlike
			// Bukkit, which matches handlers by event type.
			for (var listener : plugin.listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, chat);
			if (!chat.isCancelled()) System.out.println("<player> " + line);
		}
		plugin.onDisable();
	}
}
