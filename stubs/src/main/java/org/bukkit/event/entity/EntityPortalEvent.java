package org.bukkit.event.entity;
// Stand-in for Bukkit's EntityPortalEvent.

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityPortalEvent extends Event implements Cancellable {

	private final Entity entity;

	/**
	 * Holds only the entity; Bukkit's event extends EntityTeleportEvent and carries the from and
	 * to locations.
	 */
	public EntityPortalEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
