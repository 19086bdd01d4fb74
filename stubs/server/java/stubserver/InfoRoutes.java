package stubserver;

public class InfoRoutes {

    static void register(Server s) {
    }
}
