package app.playlist;

import K2.A_2;

import b7.G_2;
import b7.I_2;
import b7.b0_2;

import java.util.List;

/** A list of tracks. */
public final class TrackList {

  public static final int DEFAULT_INDEX = 0;

  static {
    G_2 emptyMarker = I_2.A;
    new TrackList(b0_2.D);
    A_2.y(0);
    A_2.y(1);
  }

  /**
   * Creates an instance with the provided tracks.
   *
   * @param tracks The tracks to construct the {@link TrackList} with.
   */
  public TrackList(List tracks) {
    // Stores the result of I_2.v(tracks), which is typed I_2 rather than the List passed in.
    this.tracks = I_2.v(tracks);
  }

  /** The tracks in this list. */
  public final I_2 tracks;
}
