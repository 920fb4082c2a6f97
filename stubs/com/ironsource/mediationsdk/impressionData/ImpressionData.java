// Stand-in for ironSource's ImpressionData (no ad is ever served here, so none is made).
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private ImpressionData() { }
}
