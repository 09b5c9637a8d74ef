// Stand-in for Mojang's DataFixerUpper Pair (not served).
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
}
