package H2

/**
 * Stands for media3's Player.Listener (R8-minified name H2.O_2); media3 is not served by the
 * registries here, so this holds only the two callbacks the app implements: o is
 * onPlaybackStateChanged, s is onPlayerError.
 */
interface O_2 {
    fun o(playbackState: Int) {}

    fun s(error: L) {}
}
