// Stand-in for the Tapjoy SDK (com.tapjoy.TJActionRequest): a purchase or reward request a placement
// hands to its listener (the stand-in never makes one).
package com.tapjoy;

public interface TJActionRequest {
}
