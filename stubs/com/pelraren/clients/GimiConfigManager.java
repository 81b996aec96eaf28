/*
 * Stand-in for the TV maker's platform client (com.pelraren.clients, no public artifact), as a box
 * without the platform's config service answers: no feature is supported and no config is held.
 */
package com.pelraren.clients;

import com.pelraren.aidl.FeatureSupportBean;

import java.util.Collections;
import java.util.List;

public class GimiConfigManager {
    private static final GimiConfigManager instance = new GimiConfigManager();

    public static GimiConfigManager getInstance() {
        return instance;
    }

    public List<FeatureSupportBean> getAllFeatureSupport() {
        return Collections.emptyList();
    }

    public String getGlobalConfig() {
        return null;
    }

    public String getUserConfig(Integer type) {
        return null;
    }

    public String getPelrarenConfig(String id) {
        return null;
    }
}
