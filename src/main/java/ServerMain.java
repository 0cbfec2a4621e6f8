/*
 * Builds a server manager on port 8087, calls waitForRegistrations(1), then calls recv every two
 * seconds until an exception ends the loop.
 */
import jallanex.server.ServerNetworkManager;

public class ServerMain {
	
	public static void main(String[] args) {
		try {
			ServerNetworkManager serverNetworkManager = new ServerNetworkManager(8087);
			serverNetworkManager.waitForRegistrations(1);
			
			while(true) {
				serverNetworkManager.recv();
				Thread.sleep(2000);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
