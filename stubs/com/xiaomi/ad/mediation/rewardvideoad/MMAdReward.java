// Stand-in for the Mimo ad SDK's reward value, handed on with onAdReward.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
