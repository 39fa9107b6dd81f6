package com.minofen.investasik.data.api.beans;

import java.io.Serializable;

/**
 * A settlement account of a Composition.
 */
public class SettlementAccounts implements Serializable {
}
