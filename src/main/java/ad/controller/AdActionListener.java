/*
 * Maps overlay element actions to AdController operations by switching on the ordinal of the
 * action's type, so each case depends on that type's constant order. It keeps only the controller
 * given at construction and hands every branch to it.
 */
package ad.controller;

import ad.action.ElementAction;

public final class AdActionListener implements OnElementClickListener {
    public final AdController controller;

    @Override
    public final void onAction(ElementAction event, int duration) {
        // Ordinal 0 and ordinals above 7 fall to the default branch and do nothing.
        switch (event.type.ordinal()) {
            case 1: {
                CreativeView presenter = this.controller.adPresenter;
                if (presenter != null) {
                    presenter.releasePlayback();
                }
                break;
            }
            case 2: {
                this.controller.onClick();
                break;
            }
            case 3: {
                // Fullscreen playback is unsupported, so it is reported and then handled like a
                // plain click.
                MessageReporter.reportMessage("PLAY_IN_FULLSCREEN feature is currently not supported (AdController).");
                this.controller.onClick();
                break;
            }
            case 4: {
                this.controller.setFocusEnabled(!this.controller.isFocused());
                break;
            }
            case 5: {
                CreativeView presenter2 = this.controller.adPresenter;
                // Without a presenter, replay is requested from 0.
                this.controller.onReplay(presenter2 == null ? 0 : presenter2.getDuration(), true);
                break;
            }
            case 6: {
                this.controller.closeAd(duration);
                break;
            }
            case 7: {
                String url = event.url;
                if (url != null) {
                    this.controller.openUrl(url);
                }
                break;
            }
            default: {
                break;
            }
        }

    }

    public AdActionListener(AdController controller) {
        this.controller = controller;
    }
}
