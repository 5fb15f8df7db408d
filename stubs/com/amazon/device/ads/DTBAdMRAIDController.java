package com.amazon.device.ads;

/**
 * Stand-in for the ad SDK's MRAID controller (served by no registry; ad services are not rebuilt):
 * only the type that ApsWebBridgeListener returns.
 */
public class DTBAdMRAIDController {
}
