// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.tool.interest;

import com.rd.util.NumberUtils;

/** Simple interest at a yearly apr (percent) over months, or over days of a 360-day year. */
public class InterestCalculator {
	private final double account;
	private final double apr;
	private final int period;
	private final boolean byDay;

	public InterestCalculator(double account, double apr, int period, boolean byDay) {
		this.account = account;
		this.apr = apr;
		this.period = period;
		this.byDay = byDay;
	}

	/** Principal plus interest, to two decimals. */
	public double getTotalAccount() {
		double years = byDay ? period / 360d : period / 12d;
		return NumberUtils.format2(account + account * apr / 100 * years);
	}
}
