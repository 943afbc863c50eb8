// Stand-in for the promotion library's promo helper (com.fenvaro.promotion), which no registry serves:
// only its listener type is used.
package unnamed;

public final class PromoHelper {
    private PromoHelper() {
    }

    public interface Listener {
        void onPromoClicked(String promotion);
    }
}
