/*
 * Wallet figures from the reply: a whole coin count and a fractional profit.
 */
package com.welvorix.buding.model;

public class WalletInfoModel {
    private int coin;
    private double profit;

    public int getCoin() {
        return coin;
    }

    public double getProfit() {
        return profit;
    }
}
