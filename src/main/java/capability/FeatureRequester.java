package capability;

import factory.RuleFactory;

public interface FeatureRequester {
    /**
     * Creates a rule factory from the Capability.
     *
     * @param capabilityToRequest the capability to be requested
     * @return the {@link RuleFactory} for the capability
     */
    RuleFactory request(Capability capabilityToRequest);

    /**
     * Creates a rule factory from the related feature.
     *
     * @param feature the feature to be requested
     * @return the {@link RuleFactory} for the feature
     */
    RuleFactory requestFeature(FeatureType feature);
}
