/*
 * Keeps event handlers in one list sorted by priority and calls each whose parameter type matches
 * the event.
 */
package org.bukkit.plugin;
// Stand-in for Bukkit's PluginManager: listeners called in priority order, and the plug-ins present.

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Handler> handlers = new ArrayList<>();
	private final Set<String> enabled = new HashSet<>();

	/** Host: tells the server that a plug-in of that name is present and enabled. */
	public void addEnabledPlugin(String name) {
		enabled.add(name.toLowerCase());
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name.toLowerCase());
	}

	/**
	 * The plugin argument is ignored here, while Bukkit refuses to register listeners for a
	 * plug-in that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler == null || method.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				continue;
			}
			int index = handlers.size();
			while (index > 0 && handlers.get(index - 1).annotation.priority().compareTo(handler.priority()) > 0) {
				index--;
			}
			handlers.add(index, new Handler(listener, method, handler));
		}
	}

	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event) || (handler.annotation.ignoreCancelled() && event.isCancelled())) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (Exception e) {
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.method, e);
			}
		}
	}

	private static class Handler {

		private final Listener listener;
		private final Method method;
		private final EventHandler annotation;

		Handler(Listener listener, Method method, EventHandler annotation) {
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
		}
	}
}
