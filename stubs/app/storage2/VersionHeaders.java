// Stands in for the profile installer's profile format versions (androidx.profileinstaller.ProfileVersion) under a made-up name: the version bytes a profile file starts with, per platform level.
package app.storage2;

public final class VersionHeaders {
    public static final byte[] API_24 = {'0', '0', '1', 0};
    public static final byte[] API_26 = {'0', '0', '5', 0};
    public static final byte[] API_27 = {'0', '0', '9', 0};
    public static final byte[] API_28 = {'0', '1', '0', 0};
    public static final byte[] API_31 = {'0', '1', '5', 0};

    private VersionHeaders() {
    }
}
