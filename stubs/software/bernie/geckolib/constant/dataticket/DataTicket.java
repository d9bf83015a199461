// Stand-in for GeckoLib's DataTicket: a typed key for render-state data.
package software.bernie.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<D> type) {
    public static <D> DataTicket<D> create(String id, Class<D> type) { return new DataTicket<>(id, type); }
}
