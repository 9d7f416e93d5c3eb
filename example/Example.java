import com.mivaro.snware.hiro.agent.api.HiroAgent;

public class Example {
	public static void main(String[] args) {
		// What code that receives a request would do:
		HiroAgent.setAppID("orders");
		HiroAgent.setTraceId("trace-aa");
		HiroAgent.setPressureTestMark("pt-3");
		// Further down the same thread:
		System.out.println("app id: " + HiroAgent.getAppID());
		System.out.println("trace id: " + HiroAgent.getTraceId());
		System.out.println("pressure-test mark: " + HiroAgent.getPressureTestMark());
	}
}
