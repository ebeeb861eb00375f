/*
 * Provides the Portuguese pool messages as a constant table of numeric string keys and texts,
 * returned unchanged by getContents to the AMPoolMessageBundle base type. Errors about pool
 * creation, module checkout and check-in, and the cookie life cycle sit under 30000 to 30020.
 * Counter captions for module, state and session statistics run from 30100 to 30123, and 31024 to
 * 31030 are section titles. A closing run of keys, 31031 to 31050, maps to empty text. Several
 * long messages are split across source lines with +, yet each row still yields a single string.
 */
package oracle.jbo.common.ampool;

/**
 * Declares no state of its own; all behaviour other than supplying the rows comes from
 * AMPoolMessageBundle.
 */
public class AMPoolMessageBundle_pt extends AMPoolMessageBundle
{
    /**
     * Returns the field directly, with no defensive copy. The same Object[][] instance goes back
     * on every call and to every instance of this class.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }
    
    private static final Object[][] sMessageStrings = {
        {"30000", "O Pool de M\u00F3dulos de Aplica\u00E7\u00F5es {0} j\u00E1 foi criado."},
        {"30001", "O cookie {0} \u00E9 inv\u00E1lido."},
        {"30002", "A assinatura do pool do cookie \u00E9 inv\u00E1lida."},
        {"30003", "O pool de aplica\u00E7\u00F5es ({0}) n\u00E3o conseguiu registar a sa\u00EDda do m\u00F3dulo da aplica\u00E7\u00E3o devido \u00E0 seguinte excep\u00E7\u00E3o:"},
        {"30004", "O m\u00F3dulo de uma aplica\u00E7\u00E3o cuja sa\u00EDda n\u00E3o foi registada teve a respectiva entrada registada no pool, {0}"},
        {"30005", "Foi especificada uma opera\u00E7\u00E3o do pool para uma inst\u00E2ncia do m\u00F3dulo da aplica\u00E7\u00E3o que n\u00E3o foi criada por esse pool."},
        {"30006", "O cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} n\u00E3o \u00E9 um par\u00E2metro identificador v\u00E1lido para o pool de aplica\u00E7\u00F5es, {2}. " +
                   "N\u00E3o \u00E9 poss\u00EDvel utilizar o cookie para ter acesso a esta inst\u00E2ncia do pool."},
        {"30009", "Um processo leve tentou definir como dispon\u00EDvel um m\u00F3dulo de aplica\u00E7\u00E3o que, possivelmente, est\u00E1 a ser utilizado. " +
                   "N\u00E3o \u00E9 poss\u00EDvel alterar a disponibilidade de um m\u00F3dulo de aplica\u00E7\u00E3o fora do pool, depois de o m\u00F3dulo ter sido tornado dispon\u00EDvel uma vez."},
        {"30010", "N\u00E3o \u00E9 poss\u00EDvel que o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} seja replicado com uma inst\u00E2ncia do cookie activa."},
        {"30011", "Durante a cria\u00E7\u00E3o do cookie, foi especificada uma ID da aplica\u00E7\u00E3o, uma ID da sess\u00E3o ou uma refer\u00EAncia do pool de aplica\u00E7\u00F5es nula ({0}, {1}, {2}). " +
                   "N\u00E3o foi poss\u00EDvel criar o cookie."},
        {"30012", "J\u00E1 foi registado um cookie para a sess\u00E3o {0} e para a aplica\u00E7\u00E3o {1} no pool de aplica\u00E7\u00F5es {2}. \u00C9 necess\u00E1rio retirar primeiro o cookie."},
        {"30013", "N\u00E3o \u00E9 poss\u00EDvel redefinir o ambiente do cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} depois de o cookie ter sido activado."},
        {"30014", "N\u00E3o \u00E9 poss\u00EDvel retirar o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} do pool de aplica\u00E7\u00F5es enquanto existir um m\u00F3dulo de aplica\u00E7\u00E3o com registo de sa\u00EDda."},
        {"30015", "N\u00E3o \u00E9 poss\u00EDvel sequenciar o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} enquanto estiver a ser utilizado."},
        {"30016", "O tempo de espera do processo leve do pedido da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} foi esgotado enquanto esperava por um m\u00F3dulo de aplica\u00E7\u00E3o dispon\u00EDvel no pool, {2}."},
        {"30017", "N\u00E3o \u00E9 poss\u00EDvel redefinir o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} enquanto o ApplicationModule estiver reservado."},
        {"30018", "A configura\u00E7\u00E3o do cookie n\u00E3o corresponde \u00E0 configura\u00E7\u00E3o especificada. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}."},
        {"30019", "Foi detectado um estado de cookie n\u00E3o dispon\u00EDvel durante a tentativa de utiliza\u00E7\u00E3o do cookie. applicationId:  {0}, sessionId: {1}."},
        {"30020", "Foi especificado um modo de liberta\u00E7\u00E3o SessionCookie inv\u00E1lido. applicationId:  {0}, sessionId: {1}."},
        {"30100", "N\u00FAmero de m\u00F3dulos de aplica\u00E7\u00F5es criados"},
        {"30101", "N\u00FAmero de m\u00F3dulos de aplica\u00E7\u00F5es retirados"},
        {"30102", "N\u00FAmero de activa\u00E7\u00F5es de estado transaccional"},
        {"30103", "N\u00FAmero de desactiva\u00E7\u00F5es de estado transaccional"},
        {"30104", "N\u00FAmero de registos de sa\u00EDda do pool de aplica\u00E7\u00F5es"},
        {"30105", "N\u00FAmero de registos de entrada do pool de aplica\u00E7\u00F5es"},
        {"30106", "N\u00FAmero de m\u00F3dulos de aplica\u00E7\u00F5es referenciados que foram reutilizados"},
        {"30107", "N\u00FAmero de m\u00F3dulos de aplica\u00E7\u00F5es referenciados que foram reciclados"},
        {"30108", "N\u00FAmero de m\u00F3dulos de aplica\u00E7\u00F5es n\u00E3o referenciados que foram reciclados"},
        {"30109", "N\u00FAmero total de m\u00F3dulos de aplica\u00E7\u00F5es no pool"},
        {"30110", "N\u00FAmero m\u00E1ximo de m\u00F3dulos de aplica\u00E7\u00F5es no pool"},
        {"30111", "N\u00FAmero m\u00E9dio de m\u00F3dulos de aplica\u00E7\u00F5es no pool"},
        {"30112", "N\u00FAmero total de m\u00F3dulos de aplica\u00E7\u00F5es dispon\u00EDveis no pool"},
        {"30113", "N\u00FAmero m\u00E9dio de m\u00F3dulos de aplica\u00E7\u00F5es dispon\u00EDveis no pool"},
        {"30114", "N\u00FAmero m\u00E9dio de m\u00F3dulos de aplica\u00E7\u00F5es n\u00E3o dispon\u00EDveis no pool"},
        {"30115", "N\u00FAmero total de m\u00F3dulos de aplica\u00E7\u00F5es referenciados no pool"},
        {"30116", "N\u00FAmero de inst\u00E2ncias referenciadas n\u00E3o utilizadas h\u00E1 >{0} min"},
        {"30117", "N\u00FAmero de inst\u00E2ncias referenciadas utilizadas durante os \u00FAltimos {0} min"},
        {"30118", "N\u00FAmero de inst\u00E2ncias n\u00E3o utilizadas h\u00E1 >{0} min"},
        {"30119", "N\u00FAmero de inst\u00E2ncias utilizadas durante os \u00FAltimos {0} min"},
        {"30120", "N\u00FAmero de sess\u00F5es registadas no pool"},
        {"30121", "N\u00FAmero m\u00E9dio de sess\u00F5es com refer\u00EAncia a estado transaccional"},
        {"30122", "N\u00FAmero de sess\u00F5es inactivas h\u00E1 >{0} min"},
        {"30123", "N\u00FAmero de sess\u00F5es activas durante os \u00FAltimos {0} min"},
        {"31024", "Estat\u00EDsticas do tempo de vida do m\u00F3dulo da aplica\u00E7\u00E3o"},
        {"31025", "Estat\u00EDsticas da gest\u00E3o de estados"},
        {"31026", "Estat\u00EDsticas da utiliza\u00E7\u00E3o do pool de aplica\u00E7\u00F5es"},
        {"31027", "Estat\u00EDsticas do m\u00F3dulo da aplica\u00E7\u00E3o"},
        {"31028", "Estat\u00EDsticas da idade do m\u00F3dulo da aplica\u00E7\u00E3o"},
        {"31029", "Estat\u00EDsticas da sess\u00E3o"},
        {"31030", "Estat\u00EDsticas da idade da sess\u00E3o"},
        {"31031", ""},
        {"31041", ""},
        {"31042", ""},
        {"31043", ""},
        {"31044", ""},
        {"31045", ""},
        {"31046", ""},
        {"31047", ""},
        {"31048", ""},
        {"31050", ""},
    };
}
