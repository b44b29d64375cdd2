// Stand-in for the absent APM agent class com.baidu.uaq.agent.android.harvest.HarvestAdapter: told when the
// agent collects its data (the agent's harvest service is not here, so nothing calls it).
package com.baidu.uaq.agent.android.harvest;

public class HarvestAdapter {
    public void onHarvest() {
    }
}
