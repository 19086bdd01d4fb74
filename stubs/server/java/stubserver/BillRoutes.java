/*
 * Part of the backend stand-in (see Server, whose top comment lists the store API): the /shopapi debt, contact (v1.user), printer and order endpoints and the /v1 car and sale bill endpoints that the bill and debt screens call. Owned by helper "bills".
 */
package stubserver;

public class BillRoutes {

    static void register(Server s) {
    }
}
