package jallanex.message;

/**
 * The server's answer to a registration request, carrying the id it gave the client.
 */
public class RegistrationResponse extends Message {

	private static final long serialVersionUID = 4815162342108421337L;
	public int clientId;
	
	public RegistrationResponse(int clientId) {
		this.clientId = clientId;
	}

	@Override
	public MessageType getMessageType() {
		return Message.MessageType.RegistrationResponse;
	}

}
