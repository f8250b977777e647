package com.u8.sdk;

/**
 * Stand-in for the U8 layer's product query entry; no product query is made here.
 */
public class ProductQueryResult {
}
