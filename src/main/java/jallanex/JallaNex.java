package jallanex;

/**
 * Shared limits and constants for the client and server network code.
 */
public class JallaNex {
	public static final int sendThreadQueueSize = 1000;
	// deserialized objects also take memory space
	public static final int serverInQueueSize = 10000;
	// deserialized objects also take memory space
	public static final int clientInQueueSize = 1000;
	
	public static final int maxUdpByteReadSize = 1500;
	
	public static final int serverSenderId = -1;
}
