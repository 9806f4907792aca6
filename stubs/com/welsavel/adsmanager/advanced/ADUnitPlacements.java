/*
 * Stand-in for the maker's ad library (com.welsavel.adsmanager, not served): the ad placements the
 * app names. No ad is ever loaded for any of them.
 */
package com.welsavel.adsmanager.advanced;

public enum ADUnitPlacements {
    PROFILE_BACKPRESS_INTERS
}
