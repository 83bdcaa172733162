// Stand-in for the push SDK's TagAliasCallback (cn.jpush.android.api), written from this app's calls.
// A plain stand-in: the push service is not rebuilt.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
