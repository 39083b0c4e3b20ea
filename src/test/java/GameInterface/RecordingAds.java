package GameInterface;

import com.jalnetor.game.AdsController;
import java.util.ArrayList;
import java.util.List;

/** The tests' own AdsController: records each call; an interstitial waits until the test closes it. */
class RecordingAds {
    final List<String> calls = new ArrayList<>();
    final List<Runnable> openAds = new ArrayList<>();
    int bannerHeight;

    final AdsController controller = GameRunner.double_(AdsController.class, (name, args) -> {
        if (name.endsWith("BannerHeight"))
            return bannerHeight;
        StringBuilder call = new StringBuilder(name);
        for (Object a : args == null ? new Object[0] : args)
            if (a instanceof Runnable)
                openAds.add((Runnable) a);
            else
                call.append(' ').append(a);
        calls.add(call.toString());
        return null;
    });

    /** Closes the interstitial that is showing. */
    void closeAd() {
        openAds.remove(0).run();
    }
}
