package com.mojang.authlib;
// Stand-in for Mojang's authlib GameProfile: the properties of a profile; the id and name are not kept.

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {

	private final PropertyMap properties = new PropertyMap();

	public GameProfile(UUID id, String name) {
	}

	public PropertyMap getProperties() {
		return properties;
	}
}
