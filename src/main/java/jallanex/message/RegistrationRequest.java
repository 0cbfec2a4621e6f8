/*
 * A message with no payload whose type alone marks a registration request.
 */
package jallanex.message;

public class RegistrationRequest extends Message {

	private static final long serialVersionUID = 6222482642687719179L;

	@Override
	public MessageType getMessageType() {
		return Message.MessageType.RegistrationRequest;
	}

}
