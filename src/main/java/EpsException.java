/**
 * Exception d'exécution portant un message.
 */

@SuppressWarnings("serial")
public class EpsException extends RuntimeException{

	/**
	* Construit une exception ayant
	* le message <b><CODE>message</CODE></b>.
	*/
	public EpsException(String message){
		// Unchecked, so callers need not declare or catch it.
		super(message);
	}

}

//fin class EpsException
