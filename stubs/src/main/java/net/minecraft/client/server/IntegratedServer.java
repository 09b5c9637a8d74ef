// Stand-in for Minecraft's singleplayer server.
package net.minecraft.client.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

public record IntegratedServer(Path worldFolder) {

    public Path getWorldPath(LevelResource resource) {
        return worldFolder.resolve(resource.id());
    }
}
