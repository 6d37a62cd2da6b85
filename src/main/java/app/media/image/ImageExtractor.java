package app.media.image;

import K2.t_2;

import M2.C_2;
import M2.a_2;
import M2.d_2;
import M2.r_2;
import M2.u_2;
import M2.y_2;

import b3.E_2;
import b3.k;
import b3.p_2;
import b3.q;

import java.io.EOFException;

/** Extractor for still images; {@code imageFormat} 0 is WebP, 1 is AVIF and any other value is HEIF. */
public final class ImageExtractor implements p_2 {

  public final int imageFormat;

  public final t_2 scratch;

  public final E_2 format;

  public ImageExtractor(int imageFormat) {
    this.imageFormat = imageFormat;
    switch (imageFormat) {
      case 1: // AVIF
        scratch = new t_2(4);
        this.format = new E_2("image/avif", -1, -1);
        break;
      default: // HEIF
        scratch = new t_2(4);
        this.format = new E_2("image/heif", -1, -1);
        break;
      case 0: // WebP
        scratch = new t_2(4);
        this.format = new E_2("image/webp", -1, -1);
        break;
    }
  }

  /**
   * Only the ftyp tag and the major brand are checked, so a file whose major brand differs is
   * rejected even if it lists this brand further on.
   */
  private boolean sniffAvif(k input) {
    // Bytes 0..3: MP4Box header size. Ignore.
    // Bytes 4..7: MP4Box header tag. Should be "ftyp".
    input.c(4, false);
    scratch.D(4);
    input.j(scratch.a, 0, 4, false);
    // Returns before the brand is read when the tag does not match.
    if (scratch.w() != 0x66747970) {
      return false;
    }

    // Bytes 8..11: Major brand. Should be "avif".
    scratch.D(4);
    input.j(scratch.a, 0, 4, false);
    return scratch.w() == 0x61766966;
  }

  private boolean sniffHeif(k input) {
    // Bytes 0..3: MP4Box header size. Ignore.
    // Bytes 4..7: MP4Box header tag. Should be "ftyp".
    input.c(4, false);
    scratch.D(4);
    input.j(scratch.a, 0, 4, false);
    if (scratch.w() != 0x66747970) {
      return false;
    }

    // Bytes 8..11: Major brand. Should be "heic".
    scratch.D(4);
    input.j(scratch.a, 0, 4, false);
    return scratch.w() == 0x68656963;
  }

  /**
   * Unlike the box sniffers, the id comes first here, and the four size bytes are skipped between
   * the two checks.
   */
  private boolean sniffWebp(k input) {
    // Bytes 0..3: Chunk id "RIFF".
    scratch.D(4);
    input.j(scratch.a, 0, 4, false);
    if (scratch.w() != 0x52494646) {
      return false;
    }

    // Bytes 4..7: Chunk size: ignored.
    input.c(4, false);

    // Bytes 8..11: Form type "WEBP".
    scratch.D(4);
    input.j(scratch.a, 0, 4, false);
    return scratch.w() == 0x57454250;
  }

  @Override
  public final boolean g(q input) {
    // These casts require the q passed in to be a k; any other q throws ClassCastException.
    switch (imageFormat) {
      case 0:
        return sniffWebp((k) input);
      case 1:
        return sniffAvif((k) input);
      default:
        return sniffHeif((k) input);
    }
  }

  @Override
  public final void d(b3.r_2 output) {
    // All branches make the same call, so output setup, reading and seeking do not depend on
    // imageFormat.
    switch (imageFormat) {
      case 0:
        format.d(output);
        break;
      case 1:
        format.d(output);
        break;
      default:
        format.d(output);
        break;
    }
  }

  @Override
  public final int c(q input, b3.t_2 seekPosition)
      throws C_2, a_2, d_2, r_2, u_2, y_2, EOFException {
    switch (imageFormat) {
      case 0:
        return format.c(input, seekPosition);
      case 1:
        return format.c(input, seekPosition);
      default:
        return format.c(input, seekPosition);
    }
  }

  private final void skip() {}

  private final void reset() {}

  private final void clear() {}

  @Override
  public final void f(long position, long timeUs) {
    switch (imageFormat) {
      case 0:
        format.f(position, timeUs);
        break;
      case 1:
        format.f(position, timeUs);
        break;
      default:
        format.f(position, timeUs);
        break;
    }
  }

  /**
   * Unlike d, c and f, this override makes no call on format.
   */
  @Override
  public final void a() {
    // Do nothing.
  }
}
