/*
 * Checks with JUnit the values HiroAgent keeps for the calling thread: a trace id that one read
 * consumes, an app id, and a pressure-test mark that isPressureTest reports. Tests set values and
 * read them back on one thread, and one test reads from a second thread.
 */
package com.mivaro.snware.hiro.agent.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HiroAgentTest {

	@Test
	public void traceIdReadsOnce() {
		HiroAgent.setTraceId("trace-1");
		assertEquals("trace-1", HiroAgent.getTraceId());
		// The first read consumed the trace id, so this one finds null.
		assertNull(HiroAgent.getTraceId());
	}

	@Test
	public void appIdReadsBack() {
		HiroAgent.setAppID("orders");
		assertEquals("orders", HiroAgent.getAppID());
	}

	@Test
	public void pressureTestMark() {
		assertFalse(HiroAgent.isPressureTest());
		HiroAgent.setPressureTestMark("pt-1");
		assertTrue(HiroAgent.isPressureTest());
		// A second mark replaces the first.
		HiroAgent.setPressureTestMark("pt-2");
		assertEquals("pt-2", HiroAgent.getPressureTestMark());
	}

	@Test
	public void otherThreadSeesNoValue() throws InterruptedException {
		HiroAgent.setTraceId("trace-main");
		final String[] seen = {"unread"};
		// The array starts non-null, so the null asserted below can only come from the other
		// thread's read.
		Thread other = new Thread(() -> seen[0] = HiroAgent.getTraceId());
		other.start();
		other.join();
		assertNull(seen[0]);
		assertEquals("trace-main", HiroAgent.getTraceId());
	}

	@Test
	public void readingOneValueKeepsTheOthers() {
		HiroAgent.setAppID("orders");
		HiroAgent.setTraceId("trace-aa");
		HiroAgent.setPressureTestMark("pt-3");
		assertEquals("trace-aa", HiroAgent.getTraceId());
		assertEquals("orders", HiroAgent.getAppID());
		assertEquals("pt-3", HiroAgent.getPressureTestMark());
	}

	@Test
	public void settingNullClearsTheValue() {
		HiroAgent.setAppID("orders");
		HiroAgent.setTraceId("trace-aa");
		HiroAgent.setPressureTestMark("pt-3");
		HiroAgent.setAppID(null);
		HiroAgent.setTraceId(null);
		HiroAgent.setPressureTestMark(null);
		assertNull(HiroAgent.getTraceId());
		assertNull(HiroAgent.getAppID());
		// Null clears the mark, so isPressureTest reports false.
		assertFalse(HiroAgent.isPressureTest());
	}
}
