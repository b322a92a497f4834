/*
 * The cash-account record the platform answers a withdrawal with; the app reads none of it.
 */
package com.quatatix.carrier.ui.me.entity;

public class XianJinShouZhiListResponse {
}
