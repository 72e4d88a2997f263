/* Stand-in for the game's native library megjb, which can't be had here.
 * The Java code calls none of its functions: it only loads it, so it is empty. */
