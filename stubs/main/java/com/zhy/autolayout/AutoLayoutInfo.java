// Stand-in for the AutoLayout library's AutoLayoutInfo (com.zhy.autolayout), written from this app's calls.
// The library keeps the design-pixel sizes to scale here; this project's layouts are written in dp, so
// there is nothing to keep and the app uses it only as a type.
package com.zhy.autolayout;

public class AutoLayoutInfo {
}
