package app.campaign;

/**
 * The component interface that TelsaNoCampaignActivity's generated component is cast to on
 * injection; the activity has no injected members.
 */
public interface CampaignActivityInjector {
}
