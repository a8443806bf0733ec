// Stand-in for Umeng share: a platform button on the share board (the app reads the platform from the
// callback's SHARE_MEDIA, not from this).
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
