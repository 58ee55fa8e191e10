/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.talbenix.screenborder.bindumadvis;

public class LightAds {
}
