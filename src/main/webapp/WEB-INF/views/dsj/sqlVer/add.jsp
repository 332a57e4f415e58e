<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<input type="hidden" name="yuanShPZh"><input type="hidden" name="ifFB">
<p>版本 <input name="banB"></p>
<p>更新描述 <input name="gengXMSh" size="60"></p>
<p>使用状态 <select name="shiYZhT"><option value="false">否</option><option value="true">是</option></select></p>
<p>sql配置 <select name="sqlPZh.id"><option value="">(新配置)</option><c:forEach items="${sqlPZhList}" var="o"><option value="${o.id}"><c:out value="${o.sqlname}"/></option></c:forEach></select></p>
<p>名称 <input name="sqlPZh.sqlname"></p>
<p>SQL语句 <textarea name="sqlPZh.sqlStr" rows="4" cols="80"></textarea></p>
<p>条件,以半角逗号分隔 <input name="sqlPZh.tiaoj"></p>
<p>模板 <textarea name="sqlPZh.template" rows="4" cols="80"></textarea></p>
<p>备注 <input name="sqlPZh.beizh"></p>
<p>分类 <select name="sqlPZh.feiL.id" data-json="sqlPZh.feil.id"><c:forEach items="${fenllist}" var="o"><option value="${o.id}"><c:out value="${o.name}"/></option></c:forEach></select></p>
<p>数据源 <select name="sqlPZh.shuJY.id" data-json="sqlPZh.shujy.id"><c:forEach items="${shijylist}" var="o"><option value="${o.id}"><c:out value="${o.name}"/></option></c:forEach></select></p>
<button>保存</button>
</form>
<script>formScreen();</script>
