/*
 * Part of the backend stand-in (see Server, whose top comment lists the store API): the IM-side data endpoints (friends, blacklist, groups, imbooklist, ...). Owned by helper "messages".
 */
package stubserver;

public class ImRoutes {

    static void register(Server s) {
    }
}
